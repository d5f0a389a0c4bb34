package com.daltador.alive.constant;

/**
 * Input modes of the chat message panel; SEND and UNSEND track whether the send button is shown.
 */
public enum ChatMessagePanelStatus {
    /*
      文字状态
     */
    TEXT,
    /*
      语音状态
     */
    AUDIO,

    /*
      表情状态
     */
    EMOJI,

    /*
      加号的扩展面板状态
     */
    PLUS,
    /*
      发送按钮的显示状态
     */
    SEND,

    /*
    未发送状态
     */
    UNSEND
}
