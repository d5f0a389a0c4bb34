// Stand-in for Tencent LiteAV (com.tencent.rtmp): the old pusher's configuration. The app only declares
// fields of this type.
package com.tencent.rtmp;

public class TXLivePushConfig {
}
