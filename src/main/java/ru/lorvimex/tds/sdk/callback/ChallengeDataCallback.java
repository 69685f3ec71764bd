package ru.lorvimex.tds.sdk.callback;

/**
 * @hide
 * Получатель событий Challenge экрана
 */
public interface ChallengeDataCallback {
    /** Пользователь отменил Challenge */
    void onCancel();
}
