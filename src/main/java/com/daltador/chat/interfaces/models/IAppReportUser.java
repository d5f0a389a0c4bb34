package com.daltador.chat.interfaces.models;

/**
 * <p>Интерфейс собирает в себя отчет об используемой пользователем оболочки</p>
 */
public interface IAppReportUser extends Runnable {

    /**
     * The token must be set before the report is run.
     */
    void setToken(String token);

    /**
     * @return пакет отчета для отправки
     */
    String report();
}
