package com.daltador.alive.common.entities;

/**
 * @类描述：视频聊天用户实体类
 */
public class UserVideoChatInfo {

}
