/*
 * Runs on PushMsgService's polling thread: it checks for a server message, sleeps 30 seconds, and
 * repeats.
 */
package com.zenlano.shenzhen.service;

final class MsgPollTask implements Runnable {
    final PushMsgService service;

    MsgPollTask(PushMsgService pushMsgService) {
        this.service = pushMsgService;
    }

    /**
     * This loop ends when the thread is interrupted (PushMsgService.onDestroy).
     */
    public final void run() {
        while (true) {
            try {
                // The check runs before the first sleep, so a message is fetched as soon as the
                // thread starts. An interrupt that arrives during the check is only seen by the
                // next sleep.
                MsgNotifier msgNotifier = new MsgNotifier(this.service.getApplicationContext());
                msgNotifier.handleNewMessage();
                Thread.sleep(30000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
