package com.daltador.alive.common.help_classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Base64;

import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.testing.SignedInUser;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 66: the recharge pages from the user/self settings (url_page_1, url_page_1_1) open with the signed-in
 * token as a one-line base64 "p=" parameter, joined with "?" or "&" as the page address needs, then the channel.
 */
@RunWith(RobolectricTestRunner.class)
public class HPChatContextHelperRechargeUrlTest {

    @Test
    public void rechargeUrlsCarryEncodedTokenAndChannel() throws Exception {
        SignedInUser.signIn(6601);
        ShareSettingHelper.getInstance().setSetting(new Gson().fromJson("{\"url_page_1\":\"https://pay.test/recharge\","
                + "\"url_page_1_1\":\"https://pay.test/recharge?land=1\"}", ShareSettingHelper.ShareSetting.class));

        Uri plain = Uri.parse(HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1()));
        Uri port = Uri.parse(HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1_1()));
        assertEquals("/recharge", plain.getPath());
        assertEquals("tk6601", new String(Base64.decode(plain.getQueryParameter("p"), Base64.DEFAULT)));
        assertEquals(ChannelUtil.getChannel(), plain.getQueryParameter("c"));
        assertEquals(ChannelUtil.isGoogle() ? "1" : "0", plain.getQueryParameter("gg"));
        assertEquals("1", port.getQueryParameter("land"));
        assertEquals("tk6601", new String(Base64.decode(port.getQueryParameter("p"), Base64.DEFAULT)));
        assertTrue(port.toString().indexOf('?') == port.toString().lastIndexOf('?'));
    }
}
