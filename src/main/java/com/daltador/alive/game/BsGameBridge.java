/*
 * Receives calls from the game page's JavaScript and forwards each to the BsWebview it was built
 * with; destroy, gameRecharge and gameLoaded ignore their string arguments.
 */
package com.daltador.alive.game;

import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

public class BsGameBridge {

    private BsWebview bsWebView;

    BsGameBridge(BsWebview bsWebView){
        this.bsWebView = bsWebView;
    }

    /**
     * Called on the WebView's own background thread, which is why BsWebview.hide posts its work to
     * a view before touching the UI.
     */
    @JavascriptInterface
    public void destroy(String strNull){
        bsWebView.hide();
    }

    /**
     * 充值操作
     * */
    @JavascriptInterface
    public void gameRecharge(String rechargeInfo) {
        bsWebView.showRecharge();
    }

    @JavascriptInterface
    public void gameLoaded(String data) {
        bsWebView.hideLoad();
    }

    @JavascriptInterface
    public void getConfig(String str){
        try {
            JSONObject json = new JSONObject(str);
            // For input {"jsCallback":"onCfg"} the script becomes onCfg({...config JSON...});
            // input that is not valid JSON lands in the catch, and no callback runs.
            String callbackFunc = json.optString("jsCallback");

            StringBuilder sb = new StringBuilder();
            sb.append(callbackFunc);
            sb.append("(");
            sb.append(bsWebView.getConfigStr());
            sb.append(")");

            bsWebView.callJs(sb.toString());
        }
        catch(Exception ex) {
            Log.e("getConfig ERROR", ex.getMessage());
        }
    }
}
