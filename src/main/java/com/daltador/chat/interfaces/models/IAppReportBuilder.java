package com.daltador.chat.interfaces.models;

public interface IAppReportBuilder {

    /**
     * @return создает обьект отчета об АПП пользователя
     */
    IAppReportUser build();
}
