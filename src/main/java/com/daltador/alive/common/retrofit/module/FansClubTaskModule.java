package com.daltador.alive.common.retrofit.module;

public class FansClubTaskModule extends EmptyModule {

    public static class ListBean {

        private int targetType;
        private String taskName;
        private String taskContent;
        private int targetValue;
        private int progress;

        public int getTargetType() {
            return targetType;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public int getTargetValue() {
            return targetValue;
        }

        public int getProgress() {
            return progress;
        }
    }
}
