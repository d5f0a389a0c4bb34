package com.daltador.alive.game;

//排行榜弹窗关闭事件
public class GameRankCloseEvent {
}
