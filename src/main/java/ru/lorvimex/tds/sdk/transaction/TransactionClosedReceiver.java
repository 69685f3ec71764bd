package ru.lorvimex.tds.sdk.transaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * @hide
 * Закрывает Challenge экран, когда приходит сообщение о закрытии его транзакции
 */
public class TransactionClosedReceiver extends BroadcastReceiver {
    public static final String ACTION = "ru.lorvimex.tds.sdk.transaction.TRANSACTION_CLOSED_ACTION";

    public final String sdkTransactionId;
    public final ChallengeScreen screen;

    public TransactionClosedReceiver(String sdkTransactionId, ChallengeScreen screen) {
        this.sdkTransactionId = sdkTransactionId;
        this.screen = screen;
    }

    /** Only the broadcast that names this screen's transaction in "sdkTransactionId" closes it. */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction())
                && sdkTransactionId != null
                && sdkTransactionId.equals(intent.getStringExtra("sdkTransactionId"))) {
            screen.close();
        }
    }
}
