package ru.lorvimex.tds.sdk.transaction;

/**
 * @hide
 * Challenge экран, который закрывается по окончании транзакции
 */
public interface ChallengeScreen {
    void close();
}
