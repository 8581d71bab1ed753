/*
 * Resolves the market channel name. A value already saved under MARKET_NAME wins; otherwise the
 * application's current channel is fetched, saved under that key and returned, so later calls keep
 * reporting that first value.
 */
package com.miredor.model;

import com.miredor.MireDorApplication;
import com.miredor.util.LogUtil;
import com.miredor.util.PrefsReader;
import com.miredor.util.PrefsWriter;

import org.a.a.c.b;

public final class ZBMarket {

    public static String getMarketName() {
        String market = PrefsReader.getString("MARKET_NAME");//读取之前保存的渠道
        if (!b.b(market)) {//为空，则已当前渠道为主
            market = MireDorApplication.getChannelName();
            PrefsWriter.putString("MARKET_NAME", market);//保存起来
        }
        LogUtil.debug("渠道======>"+market);
        return market;
    }

}
