package com.zenlano.shenzhen;

public final class R {
}
