package com.iflytek.speech;

/**
 * Stand-in for the speech service client's module type (InitListener.onInit): the recognizer.
 */
public interface ISpeechModule {
}
