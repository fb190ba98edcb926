package com.zenlano.shenzhen.service;

final class MsgPollTask implements Runnable {
    final PushMsgService service;

    MsgPollTask(PushMsgService pushMsgService) {
        this.service = pushMsgService;
    }

    /**
     * This loop never exits. An interrupt is logged and polling goes on.
     */
    public final void run() {
        while (true) {
            try {
                // A new notifier is made each round, so the synchronized lock is not shared
                // between rounds.
                MsgNotifier msgNotifier = new MsgNotifier(this.service.getApplicationContext());
                msgNotifier.handleNewMessage();
                // 30000 ms, so one poll every 30 seconds.
                Thread.sleep(30000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
