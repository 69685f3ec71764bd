package ru.lorvimex.tds.sdk.log;

/**
 * @hide
 * Уровень сообщения журнала
 */
public enum LogLevel {
    ERROR,
    WARNING
}
