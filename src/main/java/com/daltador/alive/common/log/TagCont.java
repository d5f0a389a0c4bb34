/*
 * Holds tag string constants and a nested TagLog helper. TagLog has logging entry points, a tag
 * filter and a routine that reads the caller's class, method and line from the current stack
 * trace.
 */
package com.daltador.alive.common.log;

public interface TagCont {
    String tag1 = " ";
    String tag2 = " ";
    String tag3 = "HPAbstractRequest ";
    String tag4 = "HPRequestPostJson ";
    String tag5 = " ";
    String tag6 = " ";
    String tag7 = "MainActivity ";
    String tag8 = "JsonArray ";
    String tag9 = "";
    String tag10 = "or";

    class TagLog {
        /**
         * Takes the stack frame at index 4 and returns its simple class name, a method label, and
         * the line number followed by a space. With fewer than five frames, all three strings stay
         * empty.
         */
        private static String[] getAutoJumpLogInfo() {
            String[] jumpLogInfo = new String[3];
            jumpLogInfo[0] = "";
            jumpLogInfo[1] = "";
            jumpLogInfo[2] = "";

            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            if (trace.length < 5) {
                return jumpLogInfo;
            }
            StackTraceElement e = trace[4];
            String className = e.getClassName();
            String methodName = e.getMethodName();
            int lineNumber = e.getLineNumber();
            className = className.substring(className.lastIndexOf(".") + 1);//缩短类名

            jumpLogInfo[0] = className;
            jumpLogInfo[1] = "Method：" + methodName + "()";
            jumpLogInfo[2] = lineNumber + " ";
            return jumpLogInfo;
        }

        public static void i(String tag, Class<?> cls, String message) {
        }

        public static void v(String tag, Class<?> cls, String message) {
        }

        public static void e(String tag, Class<?> cls, String message) {
        }

        /**
         * Returns true only for three fixed request tag names, compared exactly and
         * case-sensitively; a null tag throws.
         */
        private static boolean filter(String tag) {
            boolean filtered = false;
            if (tag.equals("RequestChatUpdateStream")) {
                filtered = true;
            } else if (tag.equals("RequestSessionUpdate")) {
                filtered = true;
            } else if (tag.equals("RequestMomentGetCountHistoryForMe")) {
                filtered = true;
            }
            return filtered;
        }
    }
}
