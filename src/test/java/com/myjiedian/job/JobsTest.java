/*
 * Robolectric tests cover the about links, the web screen's title modes, WeChat auth event
 * posting, the WeChat profile fetch, the site-host lookup and the auth headers. Network calls are
 * routed to a MockWebServer, and answers from background callbacks are collected in a queue.
 */
package com.myjiedian.job;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ContextWrapper;
import android.os.*;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.network.interceptor.AuthHeaderInterceptor;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.myjiedian.job.base.SystemConst;
import com.myjiedian.job.bean.event.WechatRespEvent;
import com.myjiedian.job.ui.my.about.AboutUsActivity;
import com.myjiedian.job.ui.tools.web.WebViewActivity;
import com.myjiedian.job.utils.http.HttpUtils;
import com.myjiedian.job.utils.wechat.*;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valsanor.www.wxapi.WXEntryActivity;

import okhttp3.*;
import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * Background callbacks put their results here, and the test thread reads them with answer().
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

    // MockWebServer plays the hard-coded hosts
    private void serve(String... bodies) {
        HttpUtils.client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(server.url(chain.request().url().toString().replaceFirst("https://[^/]*", ""))).build())).build();
        // Responses are queued in order, and each request takes the next one, so the body order
        // must follow the call order.
        for (String body : bodies) {
            server.enqueue(new MockResponse().setBody(body));
        }
    }

    private String answer() throws Exception {
        // The ten-second timeout turns a missing callback into an assertion failure against null
        // rather than a hang.
        return answers.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void aboutEntriesOpenTheirPages() {
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        // The entries are taken as siblings of the first one, in the same order as pages.
        ViewGroup entries = (ViewGroup) about.findViewById(R.id.tv_user_agreement).getParent();
        String[] pages = {"用户协议 account/agreement?from=shanyan", "隐私政策 account/privacypolicy?from=shanyan",
                "个人信息收集清单 personal-information-list", "第三方信息共享清单 third-share-list", "权限列表 permission-list"};
        for (int i = 0; i < pages.length; i++) {
            TextView entry = (TextView) entries.getChildAt(i);
            entry.performClick();
            assertEquals(pages[i].replace(" ", " https://portal.example/seekwap/"),
                    entry.getText() + " " + shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        }
    }

    @Test
    public void webScreenLoadsUrlWithOrWithoutTitleBar() {
        Activity from = Robolectric.setupActivity(Activity.class);
        for (boolean showTitle : new boolean[]{true, false}) {
            WebViewActivity.skipTo(from, "https://a.example/", "标题", showTitle);
            Activity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            assertEquals("https://a.example/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            // Without a title bar getActionBar is null, so false expects null and true expects the
            // passed title.
            assertEquals(showTitle ? "标题" : null, web.getActionBar() == null ? null : web.getActionBar().getTitle());
        }
    }

    @Test
    public void wechatAuthResponsePostsSuccessEventAndFinishes() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c1";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.valsanor.www";
        // The response is serialized into the bundle, and the token key below marks it as a
        // message the SDK will accept.
        resp.toBundle(args.bundle = new Bundle());
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Application app = RuntimeEnvironment.getApplication();
        // The wrapper reports WeChat's package name, so the SDK builds the intent as if WeChat had
        // sent it. The started intent is then fed to WXEntryActivity.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The observer is registered before the activity is created, so an event posted during
        // create is caught. It is removed afterwards so that it does not leak into other tests.
        Observer<WechatRespEvent> observer = event -> answers.add(event.isLoginSuccess() + " " + event.getCode());
        LiveEventBus.get(WechatRespEvent.class).observeForever(observer);
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        LiveEventBus.get(WechatRespEvent.class).removeObserver(observer);
        // poll does not wait, so the event must already be delivered when create() returns.
        assertEquals("true c1", answers.poll());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatUserInfoIsFetchedWithCodeThenTokenOrNull() throws Exception {
        // The three bodies serve the token exchange, the profile request, and the failing exchange
        // for "bad", which has no access_token.
        serve("{'access_token':'tok','openid':'oid'}", "{'nickname':'N','sex':1,'headimgurl':'h','country':'CN',"
                + "'province':'P','city':'C','unionid':'u'}", "{}");
        OnGetWechatUserInfoListener listener = info -> answers.add(info == null ? "null"
                : info.nickname + info.sex + info.headImg + info.country + info.province + info.city + info.unionId + info.openId);
        WeChatUtils.getWechatUserInfo("c1", listener);
        assertEquals("N1hCNPCuoid", answer());
        // Requests are taken in the order they were sent, so the first one is the code exchange.
        assertEquals("c1", server.takeRequest().getRequestUrl().queryParameter("code"));
        // The profile request reuses the token and openid from the first response.
        assertEquals("/sns/userinfo?access_token=tok&openid=oid", server.takeRequest().getPath());
        WeChatUtils.getWechatUserInfo("bad", listener);
        assertEquals("null", answer());
    }

    @Test
    public void siteHostIsReadFromDataOrNull() throws Exception {
        // The first body carries the data object. The empty body and the body without a data
        // object both lead the listener to "null null".
        serve("{'data':{'site_name':'Site','host':'site.example'}}", "", "{}");
        for (String expected : new String[]{"Site site.example", "null null", "null null"}) {
            HttpUtils.getSiteHost((name, host) -> answers.add(name + " " + host));
            assertEquals(expected, answer());
            // Every lookup is expected to send this header with the value "170", whatever the
            // response.
            assertEquals("170", server.takeRequest().getHeader("x-cloud-site-id"));
        }
    }

    @Test
    public void authHeadersAreAdded() throws Exception {
        // These static values persist for the rest of the process.
        SystemConst.setToken("tok");
        SystemConst.setSiteId(42);
        server.enqueue(new MockResponse());
        new OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor.instance).build()
                .newCall(new Request.Builder().url(server.url("/")).build()).execute().close();
        RecordedRequest request = server.takeRequest();
        for (String header : new String[]{"authorization=Bearer tok", "x-platform=4", "x-cloud-site-id=170", "x-site-id=42",
                "app-version=Android_1.0.0", "device-name=" + Build.MODEL, "system-version=" + Build.VERSION.RELEASE}) {
            // The expected line is rebuilt from the actual header value, so a failure shows which
            // header differed.
            assertEquals(header, header.split("=")[0] + "=" + request.getHeader(header.split("=")[0]));
        }
    }
}
