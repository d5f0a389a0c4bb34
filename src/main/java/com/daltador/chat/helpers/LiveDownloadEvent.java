package com.daltador.chat.helpers;

public class LiveDownloadEvent {
}
