/*
 * Hosts web pages in TabFragment WebViews inside one FragmentActivity and builds the native parts
 * around them: a title bar, two alternate bottom bars chosen by the shared "user_type" value, an
 * offline panel and a loading dialog. onCreate builds either the full tab set through
 * showFragments or a single fragment for the "url" extra, and setTabSelection then shows the
 * fragment at currentTab and restyles the bars. MyWebViewClient loads same-page links in place and
 * opens every other link as a new MainActivity carrying a "url" extra, so each deeper page is its
 * own activity instance. Picked or captured images come back through onActivityResult. They are
 * encoded on a worker thread into the shared "file_info" value and handed to the page through
 * mHandler on the main thread. Shared values read through CommonFunction ("user_type", "refresh",
 * "resume", "capturePath", "is_xiala_refresh") carry state between these instances and their
 * pages.
 */
package com.garlelix.zhaopin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelix.common.AndroidBug5497Workaround;
import com.garlelix.common.SysApplication;
import com.garlelix.common.UploadFile;
import com.garlelix.common.VersionUpdate;
import com.garlelix.upload.ImageCompressRotate;
import com.garlelix.upload.ImgUpload;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity {
    /**
     * Holds either the full tab set (5 entries when user_type is "1", 4 otherwise) or one fragment
     * for a single page. fragments.size()>1 is the test for tab mode throughout this class, and
     * currentTab indexes into this list.
     */
    public List<TabFragment> fragments = new ArrayList<TabFragment>();
    /**
     * currentTab is the index in fragments of the visible page. pageLoad is set to 0 in onCreate
     * and is not read anywhere else in this class.
     */
    public int currentTab,pageLoad;


    /**
     * Two parallel sets of bottom-bar widgets: the bottomN views serve user_type "1" and the
     * bottomNN views serve every other user type. Only the set that matches user_type gets
     * listeners and highlight styling.
     */
    public TextView bottom1_text,bottom2_text,bottom3_text,bottom4_text,bottom5_text,  //底部导航文字
            bottom11_text,bottom22_text,bottom33_text,bottom44_text,
            title_text,title_index,top_right,  //页面标题
            bottom1_bg,bottom2_bg,bottom3_bg,bottom4_bg,bottom5_bg,  //底部导航背景图
            bottom11_bg,bottom22_bg,bottom33_bg,bottom44_bg;

    public ImageView title_back; //返回按钮
    public RelativeLayout titleContent,bottom3,bottom4,bottom33;  //整个标题栏
    public LinearLayout bottom1, bottom2,   bottom5, //底部导航栏按钮
            bottom11, bottom22,  bottom44,
            noConnect,
            bottomContent,  //底部导航
            mask,  //遮罩层
            c_bottomContent; //企业的底部导航

    public FrameLayout frame_layout; //内容框架

    /**
     * Time of the last back press that showed the exit tip. A second back press within 2000 ms of
     * it exits the app.
     */
    private long exitTime = 0;

    /**
     * Set by qqlogin. onActivityResult passes it to Tencent.handleResultData when the request code
     * equals the Tencent login code.
     */
    public IUiListener loginListener;
    Tencent mTencent;

    public AuthInfo sina=null;
    /**
     * When non-null, every activity result is forwarded to its authorizeCallBack, whatever the
     * request code.
     */
    public SsoHandler sinaHander=null;
    /**
     * When non-null, onNewIntent hands each new intent to it.
     */
    public SinaShare sinaShare=null;

    public TextView top_right_cart=null,cart_num=null,notice_num=null;

    /**
     * Indices of fragments already passed to transaction.add in setTabSelection, so a fragment
     * whose add is still pending is not added a second time.
     */
    List<Integer> add_transaction=new ArrayList<Integer>();

    CommonFunction common;
    VersionUpdate version;
    UploadFile upload;
    String user_type=null;
    String intenturl=""; //打开某个链接，不是默认的index
    CustomProgressDialog progressDialog; //加载层

    //文件选择回调
    public ValueCallback<Uri> valueCallback;
    MyWebViewClient myWebClient;
    /**
     * onActivityResult answers only one of the two callbacks per result, preferring
     * mFilePathCallback, and then clears both.
     */
    public ValueCallback<Uri[]> mFilePathCallback; //图片回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The no-title feature has to be requested before content is set, so this line must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The views have to be looked up first because CommonFunction receives frame_layout and
        // bottomContent in its constructor.
        getViewDom();
        common=new CommonFunction(this, frame_layout, bottomContent);

        // user_type "1" selects the first tab set and bottom bar, and any other value selects the
        // second. Later code calls equals on this value, so the stored value is expected to be
        // non-null.
        user_type=common.getShare("user_type");
        currentTab=0; //设置当前导航index
        pageLoad=0; //当前页面是否已经加载过，0未加载，1已加载
        SysApplication.getInstance().addActivity(MainActivity.this); //加入队列


        //判断网络情况
        if(showNoConnect()){

            intenturl=getIntent().getStringExtra ("url");
            if(intenturl!=null){ //非默认首页，判断要跳转的页面是否是顶部栏
                // Only the text before the literal "backurl" decides the tab and whether the page
                // is a bottom-bar page. For example, "a.php?backurl=b.php" is judged by "a.php?".
                String[] urlInfo=intenturl.split("backurl");
                currentTab=common.showTab(urlInfo[0]);

                // A bottom-bar target builds the whole tab set and lets currentTab pick its page.
                // Any other target builds one fragment for the full URL, backurl part included.
                if(common.checkBottom(urlInfo[0])){
                    showFragments();
                }else{
                    fragments.add(TabFragment.newInstance(common.getUrl(intenturl)));
                }
                urlBottomSet(intenturl); //底部导航设置
            }else{
                showFragments(); //默认显示首页
            }

        }


        // The bar that matches user_type is shown only in tab mode. With a single fragment, both
        // bars keep the visibility set by the layout.
        if(fragments.size()>1){
            if(user_type.equals("1")){
                bottomContent.setVisibility(View.VISIBLE);
                c_bottomContent.setVisibility(View.GONE);
            }else{
                bottomContent.setVisibility(View.GONE);
                c_bottomContent.setVisibility(View.VISIBLE);
            }
        }


        // Assigned after fragments are built and before setTabSelection, which needs it to open a
        // transaction.
        fragmentManager = getSupportFragmentManager();

        progressDialog=new CustomProgressDialog(this, "加载中...");

        //显示当前导航页
        setTabSelection(currentTab);

        //绑定事件
        bindClick();

        myWebClient =new MyWebViewClient();


        version=new VersionUpdate(MainActivity.this);
        // Runs the version check each time this activity is created, and therefore for every page
        // instance that is pushed.
        version.checkVsersion(false);

        //适应键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //沉浸式状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The keyboard workaround is applied only in single-page mode, and only for pages that
        // common.noInputPage does not match.
        if(fragments.size()<2){
            //输入法遮挡处理，部分页面除外
            if(!common.noInputPage(intenturl)){
                AndroidBug5497Workaround.assistActivity(MainActivity.this);
            }

        }

    }


    /** 显示底部导航栏页面*/
    public void showFragments(){
        // The order of the adds fixes the tab indices that setTabSelection, BottomListener and the
        // Config.navList lookups rely on. Index 0 is the first page in each branch.
        if(user_type.equals("1")){
            this.fragments.add(TabFragment.newInstance(Config.baseurl+"p_index.php"));
            this.fragments.add(TabFragment.newInstance(Config.baseurl+"job_list.php"));
            this.fragments.add(TabFragment.newInstance(Config.baseurl+"company_list.php"));
            this.fragments.add(TabFragment.newInstance(Config.baseurl+"p_message.php"));
            this.fragments.add(TabFragment.newInstance(Config.baseurl+"member/p_center.php"));
        }else{
            this.fragments.add(TabFragment.newInstance(Config.baseurl+"c_index.php"));
            this.fragments.add(TabFragment.newInstance(Config.baseurl+"talent_list.php"));
            this.fragments.add(TabFragment.newInstance(Config.baseurl+"c_message.php"));
            this.fragments.add(TabFragment.newInstance(Config.baseurl+"company/c_center.php"));

        }
    }


    /**
     * 隐藏所有的fragment
     *
     * */
    public void hideFragments(FragmentTransaction transaction) {
        // Null entries are skipped. Every other fragment is hidden, even one that was never added
        // to the manager.
        for(int i=0;i<fragments.size();i++){
            if (fragments.get(i) != null) {
                transaction.hide(fragments.get(i));
            }
        }
    }

    FragmentManager fragmentManager;

    /**
     * 图片上传返回结果
     * @param  data 返回选择的数据
     * */
    public void chooseImgBack(Intent data) {
        // The picker returns an array of paths under "files". The worker needs at least one entry,
        // because the single-file branch reads filePath[0].
        final String[] filePath=data.getStringArrayExtra("files");

        //加载层
        fragments.get(currentTab).webview.loadUrl("javascript:loadAction.show();");

        // Decoding, compressing and Base64 encoding run on a new thread. The result goes back
        // through shared storage and mHandler because WebView calls have to be made on the main
        // thread.
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                ImageCompressRotate image =new ImageCompressRotate();
                String file_info="";
                Log.e("filepath","====="+filePath.length+"======");
                if(filePath.length>1){
                    for(int i=0;i<filePath.length;i++){
                        Bitmap bit=image.getImage(filePath[i]);
                        // Several images are joined with "****" between them. For example, three
                        // files give "A****B****C" before URL encoding.
                        file_info+=(i>0?"****":"")+ImageCompressRotate.bitmapToBase64(bit);
                    }
                }else{
                    Bitmap bit=image.getImage(filePath[0]);
                    file_info+=ImageCompressRotate.bitmapToBase64(bit);
                }
                try {
                    // URL encoding turns the Base64 characters '+', '/' and '=' into %2B, %2F and
                    // %3D. It leaves '*' unchanged, so the "****" separator survives.
                    file_info = URLEncoder.encode(file_info, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // If encoding throws, the unencoded string is stored instead, and the message is
                // still sent.
                common.setShare("file_info", file_info);

                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        };
        Thread thread=new Thread(runnable);
        thread.start();

    }

    /**
     * 拍照返回数据
     * */
    public void cameraBack(){
        fragments.get(currentTab).webview.loadUrl("javascript:loadAction.show()");
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                // Reads the path that was saved when the camera intent was started under request
                // 99 in onRequestPermissionsResult.
                String file_path=common.getShare("capturePath");
                ImageCompressRotate image =new ImageCompressRotate();
                Bitmap bit=image.getImage(file_path);
                String s= ImageCompressRotate.bitmapToBase64(bit);
                try {
                    s = URLEncoder.encode(s, "UTF-8");
                    common.setShare("file_info", s);

                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);


                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        };
        Thread thread=new Thread(runnable);
        thread.start();
    }


    /**
     * Constructed with the activity on the main thread, so handleMessage runs on the main looper,
     * where loadUrl may be called.
     */
    public Handler mHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what){
                case 1:
                    // Every '%' becomes '*' before the value is placed in the javascript: URL. For
                    // example, "ab%2Bc" becomes "ab*2Bc".
                    String file_info=common.getShare("file_info").replaceAll("%","*");
                    // Targets the WebView at currentTab when the message is handled. This can be a
                    // different tab from the one that started the upload if the user switched tabs
                    // meanwhile.
                    fragments.get(currentTab).webview.loadUrl("javascript:fileUpload('"+file_info+"')");
                    Log.e("file_info",file_info);
                    break;
            }
            super.handleMessage(msg);
        }
    };




    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

        Log.e("onActivityResult","---"+requestCode+"--------");
        // Request 1 answers the WebView file chooser. It returns at once when neither callback is
        // waiting.
        if(requestCode==1){
            //图片上传
            if(null == valueCallback && null==mFilePathCallback) return;
            // A Uri is taken only on RESULT_OK with data. A RESULT_OK with no data is treated as a
            // camera shot saved at upload.cameraFilePath.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if(result==null && data==null && resultCode==RESULT_OK){
                File cameraFile = new File(upload.cameraFilePath);
                if (cameraFile.exists()) {
                    result=Uri.fromFile(cameraFile);
                    // The media-scanner broadcast makes the new photo visible to other apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }

            if(mFilePathCallback!=null){
                // A cancelled pick is delivered as null rather than an empty array, so the chooser
                // is still released.
                Uri[] uris=result==null?null:new Uri[]{result};
                mFilePathCallback.onReceiveValue(uris);
            }else{

                valueCallback.onReceiveValue(result); //低版本
            }

            valueCallback = null;
            mFilePathCallback = null;

        }else if(requestCode==1008){
            Log.e("requestCode","=="+requestCode+"==");
            if(resultCode>0){
                chooseImgBack(data);
            }
        }else if(requestCode==99){ //拍照返回

            Log.e("requestCode","=="+requestCode+"==");
            // Any code other than RESULT_CANCELED is treated as a finished capture, including
            // RESULT_OK.
            if(resultCode!=RESULT_CANCELED){
                cameraBack();
            }
        }
        // These checks are not chained to the branches above, so they also run after a request 1,
        // 1008 or 99 result.
        if(requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN){

            Tencent.handleResultData(data, loginListener);
        }

        if (sinaHander != null) {
            sinaHander.authorizeCallBack(requestCode, resultCode, data);
        }

    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            // Request 100 opens ImgUpload for result 1008 once access is granted. Only
            // grantResults[0] is checked.
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent=new Intent();
                    intent.setClass(MainActivity.this, ImgUpload.class);
                    startActivityForResult(intent,1008);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.hold);
                }else{
                    Toast.makeText(this, "用户不同意授权", Toast.LENGTH_LONG).show();
                }
                break;
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Request 200 starts the camera only when external storage is mounted, writing
                    // the photo to a new file in a folder on that storage.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        Intent intent2 = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);

                        // 照片保存到SD卡的shebao目录
                        String out_file_path = Environment
                                .getExternalStorageDirectory() + "/shebao/";
                        File dir = new File(out_file_path);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // The file name is the current time in milliseconds followed by ".jpg", so
                        // successive captures do not overwrite each other.
                        String capturePath = out_file_path + System.currentTimeMillis() + ".jpg";

                        intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(capturePath)));
                        intent2.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

                        // A second CommonFunction, built from the context alone, stores
                        // capturePath. cameraBack reads the path back through the field's instance
                        // after result 99.
                        CommonFunction common=new CommonFunction(MainActivity.this);
                        common.setShare("capturePath", capturePath);
                        startActivityForResult(intent2, 99);

                    } else {
                        Toast.makeText(MainActivity.this, "请确认已经插入SD卡",
                                Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(this, "用户不同意授权", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 切换到不同的页面
     *
     * @param index
     *            被选中的页面的index
     */
    public void setTabSelection(int index) {

        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        // 先隐藏所有的fragment
        hideFragments(transaction);

        // Each fragment is visited once. The selected one is added on first use and shown, and the
        // others are hidden. An index outside the list hides them all.
        for(int i=0;i<fragments.size();i++){
            TabFragment fragment= fragments.get(i);
            if (index == i) {
                if (!fragment.isAdded()) {
                    if(!add_transaction.contains(index)){ //检查是否把fragment当成参数传给transaction了
                        transaction.add(R.id.frame_layout, fragment);
                    }

                    // The index is recorded whether or not the add ran. A commit only runs later,
                    // so isAdded can still be false on a quick second call, and this list stops a
                    // second add.
                    add_transaction.add(index);
                }
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }



        // 把事务提交
        transaction.commit();
        // First resets every bottom item to the normal colour and icon and the title bar to its
        // default. The switch below then marks only the selected tab.
        setBottomTextColor(ContextCompat.getColor(MainActivity.this, R.color.textcolor));
        title_back.setVisibility(View.GONE);
        top_right.setVisibility(View.GONE);
        top_right_cart.setVisibility(View.GONE);
        title_index.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
        titleContent.setVisibility(View.VISIBLE);

        // Reads user_type from shared storage again rather than from the field.
        if(common.getShare("user_type").equals("1")){
            switch (index){
                case 0:
                    bottom1_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
                    bottom1_bg.setBackgroundResource(R.drawable.bottom1_hover);
                    //页面有数据内容，导航事件在页面中绑定
                    if(fragments.size()>1){
                        titleContent.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    bottom2_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
                    bottom2_bg.setBackgroundResource(R.drawable.bottom2_hover);
                    // Titles come from Config.navList: indices 1 to 4 are used for user_type "1"
                    // tabs and 5 to 7 for other users, in tab order.
                    title_text.setText(Config.navList[1]);
                    top_right.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    bottom3_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
                    bottom3_bg.setBackgroundResource(R.drawable.bottom3_hover);
                    title_text.setText(Config.navList[2]);
                    top_right.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    bottom4_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
                    bottom4_bg.setBackgroundResource(R.drawable.bottom4_hover);
                    title_text.setText(Config.navList[3]);

                    break;
                case 4:
                    bottom5_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
                    bottom5_bg.setBackgroundResource(R.drawable.bottom5_hover);
                    title_text.setText(Config.navList[4]);
                    titleContent.setVisibility(View.VISIBLE);
                    break;
            }
        }else{
            switch (index){
                case 0:
                    bottom11_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
                    bottom11_bg.setBackgroundResource(R.drawable.bottom11_hover);
                    if(fragments.size()>1){
                        titleContent.setVisibility(View.GONE);
                    }

                    break;
                case 1:
                    bottom22_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
                    bottom22_bg.setBackgroundResource(R.drawable.bottom22_hover);
                    title_text.setText(Config.navList[5]);
                    break;
                case 2:

                    bottom33_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
                    bottom33_bg.setBackgroundResource(R.drawable.bottom33_hover);
                    title_text.setText(Config.navList[6]);
                    break;
                case 3:
                    bottom44_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
                    bottom44_bg.setBackgroundResource(R.drawable.bottom44_hover);
                    title_text.setText(Config.navList[7]);
                    break;

            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }

    /**
     * 获取dom界面
     * */
    public void getViewDom(){
        // The casts must match the layout: bottom3, bottom4 and bottom33 are RelativeLayouts, the
        // other bottom items are LinearLayouts, and every _bg view is a TextView.
        bottom1 =(LinearLayout)findViewById(R.id.bottom1);
        bottom2 =(LinearLayout)findViewById(R.id.bottom2);
        bottom3 =(RelativeLayout)findViewById(R.id.bottom3);
        bottom4 =(RelativeLayout)findViewById(R.id.bottom4);
        bottom5 =(LinearLayout)findViewById(R.id.bottom5);

        bottom1_text =(TextView)findViewById(R.id.bottom1_text);
        bottom2_text=(TextView)findViewById(R.id.bottom2_text);
        bottom3_text =(TextView)findViewById(R.id.bottom3_text);
        bottom4_text =(TextView)findViewById(R.id.bottom4_text);
        bottom5_text =(TextView)findViewById(R.id.bottom5_text);

        bottom1_bg=(TextView)findViewById(R.id.bottom1_bg);
        bottom2_bg=(TextView)findViewById(R.id.bottom2_bg);
        bottom3_bg=(TextView)findViewById(R.id.bottom3_bg);
        bottom4_bg=(TextView)findViewById(R.id.bottom4_bg);
        bottom5_bg=(TextView)findViewById(R.id.bottom5_bg);

        bottom11 =(LinearLayout)findViewById(R.id.bottom11);
        bottom22 =(LinearLayout)findViewById(R.id.bottom22);
        bottom33 =(RelativeLayout)findViewById(R.id.bottom33);
        bottom44 =(LinearLayout)findViewById(R.id.bottom44);

        bottom11_text=(TextView)findViewById(R.id.bottom11_text);
        bottom22_text =(TextView)findViewById(R.id.bottom22_text);
        bottom33_text =(TextView)findViewById(R.id.bottom33_text);
        bottom44_text =(TextView)findViewById(R.id.bottom44_text);

        bottom11_bg=(TextView)findViewById(R.id.bottom11_bg);
        bottom22_bg=(TextView)findViewById(R.id.bottom22_bg);
        bottom33_bg=(TextView)findViewById(R.id.bottom33_bg);
        bottom44_bg=(TextView)findViewById(R.id.bottom44_bg);

        title_text=(TextView)findViewById(R.id.title_text);
        title_index=(TextView)findViewById(R.id.title_index);
        title_back=(ImageView)findViewById(R.id.title_back);
        top_right=(TextView)findViewById(R.id.top_right);
        titleContent=(RelativeLayout)findViewById(R.id.titleContent);
        noConnect=(LinearLayout)findViewById(R.id.noConnect);
        frame_layout=(FrameLayout)findViewById(R.id.frame_layout);
        bottomContent=(LinearLayout)findViewById(R.id.bottomContent);

        mask=(LinearLayout)findViewById(R.id.mask);
        c_bottomContent =(LinearLayout)findViewById(R.id.c_bottomContent);

        top_right_cart=(TextView)findViewById(R.id.top_right_cart);
        cart_num=(TextView)findViewById(R.id.cart_num);
        notice_num=(TextView)findViewById(R.id.notice_num);
    }


    /**
     * 绑定事件
     *
     * */
    public void bindClick(){
        // Only the bar that matches user_type gets listeners, so touches on the other bar do
        // nothing.
        if(user_type.equals("1")){
            bottom1.setOnTouchListener(new BottomListener());
            bottom2.setOnTouchListener(new BottomListener());
            bottom3.setOnTouchListener(new BottomListener());
            bottom4.setOnTouchListener(new BottomListener());
            bottom5.setOnTouchListener(new BottomListener());

            bottom1_bg.setOnTouchListener(new BottomListener());
            bottom2_bg.setOnTouchListener(new BottomListener());
            bottom3_bg.setOnTouchListener(new BottomListener());
            bottom4_bg.setOnTouchListener(new BottomListener());
            bottom5_bg.setOnTouchListener(new BottomListener());
        }else{
            bottom11.setOnTouchListener(new BottomListener());
            bottom22.setOnTouchListener(new BottomListener());
            bottom33.setOnTouchListener(new BottomListener());
            bottom44.setOnTouchListener(new BottomListener());

            bottom11_bg.setOnTouchListener(new BottomListener());
            bottom22_bg.setOnTouchListener(new BottomListener());
            bottom33_bg.setOnTouchListener(new BottomListener());
            bottom44_bg.setOnTouchListener(new BottomListener());
        }




        // The title controls share the same listener class, which dispatches by view id.
        title_back.setOnTouchListener(new BottomListener());
        top_right.setOnTouchListener(new BottomListener());
        top_right_cart.setOnTouchListener(new BottomListener());
        title_index.setOnTouchListener(new BottomListener());

    }


    /**
     * One listener type serves every touchable control by switching on the view id. Each
     * setOnTouchListener call creates its own instance, and no instance keeps state.
     */
    public class BottomListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only on ACTION_DOWN and returns false, so the event is not consumed and the
            // view still receives the rest of the gesture.
            if(event.getAction()==MotionEvent.ACTION_DOWN){
                // Every touch except the refresh button first re-checks connectivity and toggles
                // the offline panel.
                if(v.getId()!=R.id.net_refresh){
                    showNoConnect();
                }

                switch(v.getId()){
                    case R.id.bottom1:
                    case R.id.bottom1_bg:
                    case R.id.bottom11:
                    case R.id.bottom11_bg:
                        // An item and its background view map to the same index. Both bars share
                        // indices 0 to 3, and only the first bar has index 4.
                        currentTab=0;
                        setTabSelection(0);
                        break;
                    case R.id.bottom2:
                    case R.id.bottom2_bg:
                    case R.id.bottom22:
                    case R.id.bottom22_bg:
                        currentTab=1;
                        setTabSelection(1);
                        break;
                    case R.id.bottom3:
                    case R.id.bottom3_bg:
                    case R.id.bottom33:
                    case R.id.bottom33_bg:
                        currentTab=2;
                        setTabSelection(2);
                        break;
                    case R.id.bottom4:
                    case R.id.bottom4_bg:
                    case R.id.bottom44:
                    case R.id.bottom44_bg:
                        currentTab=3;
                        setTabSelection(3);
                        break;
                    case R.id.bottom5:
                    case R.id.bottom5_bg:
                        currentTab=4;
                        setTabSelection(4);
                        break;
                    case R.id.title_back:
                        // When the URL contains "mobile/index.php", the page handles back through
                        // app.titleLeftAction(). Any other page closes this activity instance.
                        String cur_url=fragments.get(currentTab).webview.getUrl();
                        if(cur_url.indexOf("mobile/index.php")>-1){
                            fragments.get(currentTab).webview.loadUrl("javascript:app.titleLeftAction()");
                        }else{
                            finish();
                            overridePendingTransition(R.anim.fade,R.anim.slide_right_out);
                        }
                        break;
                    case R.id.top_right:
                        String url=fragments.get(currentTab).webview.getUrl();
                        // On c_taocan_info.php pages, the button opens c_taocan_list.php as a new
                        // page. Otherwise the page's app.titleRight() runs, and on the two edit
                        // pages the label flips between the edit and cancel strings.
                        if(url.indexOf("c_taocan_info.php")>-1){
                            goNextPage("company/c_taocan_list.php");
                        }else{
                            fragments.get(currentTab).webview.loadUrl("javascript:app.titleRight()");
                            if(url.indexOf("environ_info.php")>-1 || url.indexOf("senior_img_info.php")>-1){
                                TextView tr=(TextView)v;
                                if(tr.getText().equals(getResources().getString(R.string.app_edit))){
                                    top_right.setText(getResources().getString(R.string.app_cancel));
                                }else{
                                    top_right.setText(getResources().getString(R.string.app_edit));
                                }
                            }

                        }

                        break;
                    case R.id.net_set:
                        // This action opens the system settings screen.
                        Intent intent = new Intent("android.settings.SETTINGS");
                        startActivity(intent);
                        break;
                    case R.id.net_refresh:
                        // Refresh starts a new MainActivity with no url extra, which shows the
                        // default tab set. This instance stays in the back stack.
                        if(isConnect()){
                            Intent intent2 = new Intent();
                            intent2.setClass(MainActivity.this, MainActivity.class);
                            startActivity(intent2);
                            overridePendingTransition(R.anim.slide_right_in, R.anim.hold);
                        }else{
                            Toast toast=Toast.makeText(MainActivity.this, "网络未连接",Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        break;
                }

            }
            return false;
        }

    }


    /**
     * 跳转到某一个页面
     * */
    public void goNextPage(String pageName){
        // pageName is relative to Config.baseurl. For example, "company/c_taocan_list.php" is
        // appended to the base URL and opened as a single page in a new instance.
        Intent intent = new Intent();
        intent.putExtra("url", Config.baseurl+pageName);
        intent.setClass(MainActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.hold);
    }


    /**
     * 底部导航字体颜色
     *
     * @param color
     * 导航颜色
     */
    public void setBottomTextColor(int color) {
        // Only resets the bars in tab mode. In single-page mode the call does nothing.
        if(fragments.size()>1){
            if(user_type.equals("1")){
                bottom1_text.setTextColor(color);
                bottom2_text.setTextColor(color);
                bottom3_text.setTextColor(color);
                bottom4_text.setTextColor(color);
                bottom5_text.setTextColor(color);
                bottom1_bg.setBackgroundResource(R.drawable.bottom1);
                bottom2_bg.setBackgroundResource(R.drawable.bottom2);
                bottom3_bg.setBackgroundResource(R.drawable.bottom3);
                bottom4_bg.setBackgroundResource(R.drawable.bottom4);
                bottom5_bg.setBackgroundResource(R.drawable.bottom5);
            }else{
                bottom11_text.setTextColor(color);
                bottom22_text.setTextColor(color);
                bottom33_text.setTextColor(color);
                bottom44_text.setTextColor(color);
                bottom11_bg.setBackgroundResource(R.drawable.bottom11);
                bottom22_bg.setBackgroundResource(R.drawable.bottom22);
                bottom33_bg.setBackgroundResource(R.drawable.bottom33);
                bottom44_bg.setBackgroundResource(R.drawable.bottom44);
            }


        }
    }


    /**
     * 判断是否连上
     * */
    public boolean isConnect(){
        // A missing service, no active network or any exception all give false. true needs both
        // isConnected() and state CONNECTED.
        boolean isConnect=false;
        try
        {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null)
            {
            }
            else
            {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null)
                {
                    if (info.isConnected())
                    {
                        if (info.getState() == NetworkInfo.State.CONNECTED)
                        {
                            // 当前网络是连接的
                            isConnect=true;
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
        }
        return isConnect;
    }

    /**
     * 判断是否联网 显示无网络连接界面
     * */
    public boolean showNoConnect(){
        // When offline, hides the content, shows the offline panel with Config.noConnectTips as
        // its title, and binds the settings and refresh buttons again on every such call.
        boolean isConnect=isConnect();
        if(!isConnect){
            frame_layout.setVisibility(View.GONE);
            noConnect.setVisibility(View.VISIBLE);
            title_text.setText(Config.noConnectTips);
            TextView net_set=(TextView)findViewById(R.id.net_set);
            net_set.setOnTouchListener(new BottomListener());

            TextView net_refresh=(TextView)findViewById(R.id.net_refresh);
            net_refresh.setOnTouchListener(new BottomListener());
        }else{
            frame_layout.setVisibility(View.VISIBLE);
            noConnect.setVisibility(View.GONE);
        }

        return isConnect;

    }

    /**
     * url地址底部导航的选中
     * */
    public void urlBottomSet(String url){

        // Pages under mobile/index.php always highlight the first bottom item. Every other URL
        // decides whether the back arrow is shown instead.
        if(url.indexOf("mobile/index.php")>-1){
            //底部一定选中不管哪个页面
            bottom1_text.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.choosetext));
            bottom1_bg.setBackgroundResource(R.drawable.bottom1_hover);
        }else{
            String[] urlInfo=url.split("backurl");
            boolean noshow=false;
            for(int i=0;i<Config.noshowBackPage.length;i++){
                // A listed entry counts only when it occurs after the first character of the text
                // before "backurl". Any later match keeps noshow true.
                if(urlInfo[0].indexOf(Config.noshowBackPage[i])>0){ //细节页不显示后退按钮

                    noshow=true;
                }
            }

            //带fragment=1参数时显示后退按钮
            if(url.indexOf("fragment=1")>-1){
                noshow=false;
            }

            if(noshow){
                title_back.setBackgroundResource(0);
                title_back.setVisibility(View.GONE);
            }else{
                title_back.setBackgroundResource(R.drawable.jiantou);
                title_back.setVisibility(View.VISIBLE);
            }
        }

        // Three URL groups configure the top-right controls. Any other URL leaves them as
        // setTabSelection or an earlier call left them.
        if(url.indexOf("c_shebao_step2.php")>-1 || url.indexOf("c_housefund_step2.php")>-1){
            top_right_cart.setVisibility(View.VISIBLE);
            top_right_cart.setBackgroundResource(R.drawable.add);
            // Sizes are given in dp: a 20 by 20 button with a 65 dp right margin.
            setSize(top_right_cart, 20, 20, 65);

            top_right.setVisibility(View.VISIBLE);
            top_right.setText(getResources().getString(R.string.add_staff));
        }else if(url.indexOf("c_taocan_info.php")>-1){
            top_right.setVisibility(View.VISIBLE);
            top_right.setText(getResources().getString(R.string.buy_record));
            top_right.setBackgroundResource(0);
        }else if(url.indexOf("environ_info.php")>-1 || url.indexOf("senior_img_info.php")>-1){
            top_right.setVisibility(View.VISIBLE);
            top_right.setText(getResources().getString(R.string.app_edit));
            top_right.setBackgroundResource(0);
        }

        // Both helpers receive the full URL, including any backurl part.
        common.checkBottom(url);
        common.hideTitle(titleContent, url);

    }


    /**
     * 动态设置按钮的宽，高，右边边距
     *
     * @param id
     * 按钮
     * @param width
     * 宽
     * @param height
     * 高
     * @param right
     * 右边边距
     * */
    public void setSize(TextView id,int width,int height,int right){
        // WRAP_CONTENT is a negative flag value, so it is passed through unconverted. height and
        // right are always converted from dp.
        if(width!=ViewGroup.LayoutParams.WRAP_CONTENT){ //组件需要一个正确的数值，不能为default
            width=common.dip2px(MainActivity.this, width);
        }

        height=common.dip2px(MainActivity.this,height);
        right=common.dip2px(MainActivity.this,right);

        RelativeLayout.LayoutParams layoutParmas=new RelativeLayout.LayoutParams(width, height);

        layoutParmas.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParmas.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParmas.setMargins(0, 0, right, 0);

        id.setGravity(Gravity.CENTER);

        id.setLayoutParams(layoutParmas);

        // Clears the text so that only the background drawable shows.
        id.setText("");

    }
    /**
     * webview内容加载中显示加载动画
     * */
    public void loadStart(){
        // When the shared is_xiala_refresh flag is "yes", the dialog is skipped for this load. The
        // flag is reset to "no" on every call, so the next load shows the dialog again.
        if(progressDialog!=null && !common.getShare("is_xiala_refresh").equals("yes")){
            progressDialog.show();
        }
        common.setShare("is_xiala_refresh","no");
    }

    /**
     * webview内容加载中显示加载动画结束
     * */
    public void loadEnd(){
        if(progressDialog!=null){
            progressDialog.dismiss();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag=false;

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Four or more fragments means tab mode. The first back press shows the exit tip, and
            // a second one within 2000 ms calls SysApplication exit. For example, presses at t and
            // t+1500 ms exit, while a press at t+2500 ms only shows the tip again.
            if(fragments.size()>=4){ //主控制按钮页面
                if ((System.currentTimeMillis() - exitTime) > 2000) {

                    common.showToastCenter(getResources().getString(R.string.out_app_tips));
                    exitTime = System.currentTimeMillis();
                }else {
                    SysApplication.getInstance().exit(); //退出APP
                }

            }else{
                // Offline no page was added, so back just closes the screen.
                String url=fragments.isEmpty()?"":fragments.get(currentTab).webview.getUrl();
                // From a user_order_list.php page, back clears the shared "from" value and opens
                // member/user.php as a new instance instead of just finishing.
                if(url.indexOf("user_order_list.php")>-1){
                    common.setShare("from", "");
                    Intent intent = new Intent();
                    intent.putExtra("url", Config.baseurl + "member/user.php");
                    intent.setClass(MainActivity.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.slide_right_out);
                }else{
                    finish();
                    overridePendingTransition(R.anim.fade, R.anim.slide_right_out);
                }
            }

            // The back key is always consumed, in every branch above.
            flag=true;
        }else{
            flag= super.onKeyDown(keyCode, event);

        }

        return flag;
    }

    /** 新浪微博分享的结果 */
    @Override
    protected void onNewIntent(Intent intent) {
        // Forwards the new intent to sinaShare when a share is in progress.
        super.onNewIntent(intent);
        if(sinaShare!=null){
            sinaShare.handleResponse(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }



    @JavascriptInterface
    public void qqlogin() {

        // Marked for JavaScript, so a page can call it when this activity is exposed to the
        // WebView. It creates the Tencent client and starts login with the "all" scope, and the
        // result arrives through onActivityResult.
        mTencent = Tencent.createInstance(Config.QQ_APP_ID, MainActivity.this);
        loginListener=new BaseUi();
        mTencent.login(MainActivity.this, "all", loginListener);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Acts only when the shared "refresh" or "resume" flag is "1" and the fragment at
        // currentTab has a WebView.
        if(common.getShare("refresh").equals("1") || common.getShare("resume").equals("1")) { //该页面刷新 或者后台运行到前台运行 js function app.resume
            if(fragments.size()>0){
                if(fragments.get(currentTab).webview!=null){
                    String webUrl=fragments.get(currentTab).webview.getUrl(); //页面传递参数不需要刷新，有些需要刷新
                    if(common.getShare("refresh").equals("1")){
                        // Reloads the current page path relative to Config.baseurl, except on
                        // three excluded pages. "refresh" is reset to "0" 200 ms later rather than
                        // at once, and on excluded pages it stays "1".
                        if(webUrl.indexOf("environ_info.php")==-1 && webUrl.indexOf("chongzhi.php")==-1 && webUrl.indexOf("m_pay_success.php")==-1) {
                            fragments.get(currentTab).setWebview(webUrl.replace(Config.baseurl,""));
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    common.setShare("refresh", "0");
                                }
                            }, 200);
                        }
                    }
                    Log.e("resume","resume");
                    // "resume" is reset right after app.resume() is called, so the call fires once
                    // each time the flag is set.
                    if(common.getShare("resume").equals("1")){
                        fragments.get(currentTab).webview.loadUrl("javascript:app.resume();");
                        common.setShare("resume","0");
                    }

                }

            }

        }
    }


    /**
     * qq第三方登陆
     * */
    public class BaseUi implements IUiListener {
        /**
         * Only ret 0 continues. The openid and access_token are added as query parameters to the
         * member page URL, which is opened with FLAG_ACTIVITY_CLEAR_TOP so that activities above
         * an existing instance are cleared. Any parse or cast error is ignored.
         */
        @Override
        public void onComplete(Object response) {
            try {
                JSONObject jo = (JSONObject) response;
                int ret = jo.getInt("ret");
                if (ret == 0) {
                    String openID = jo.getString("openid");
                    String accessToken = jo.getString("access_token");

                    Intent intent=new Intent();
                    String localurl="https://www.jobsite.example/mobile/member/user.php?status=qq&openid="+openID+"&accessToken="+accessToken;
                    intent.putExtra("url",localurl);
                    intent.setClass(MainActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                }
            } catch (Exception e) {
            }

        }

        protected void doComplete(JSONObject values) throws JSONException {
        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }

    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never follows a link by itself. Same-page
            // targets load into this view, other targets open a new MainActivity, and when offline
            // nothing loads.
            if(isConnect()){
                if(common.targetSelf(url)){ //本页面限制
                    noConnect.setVisibility(View.GONE);
                    view.loadUrl(url);
                }else{
                    //跳转第二个页面
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.setClass(MainActivity.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.hold);
                    // For URLs that common.checkTop matches, SysApplication.exitTop runs after the
                    // new instance has been started.
                    if(common.checkTop(url)){
                        SysApplication.getInstance().exitTop();
                    }

                }
            }else{
                showNoConnect();
            }
            return true;
        }

        @SuppressLint("NewApi")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;

            // A URL that contains any Config.domainRefuse entry gets an empty WebResourceResponse
            // instead of its network load. Returning null lets the WebView load the URL normally.
            for (int i = 0; i < Config.domainRefuse.length; i++) {
                if (url.contains(Config.domainRefuse[i])) {
                    response = new WebResourceResponse(null, null, null);
                    return response;

                }
            }

            return response;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            /* webview开始加载时，才去判断是否要显示noconnect界面*/
            if (showNoConnect()) {
                // The loading dialog and the title and bar setup run only when the device is
                // online.
                loadStart();
                urlBottomSet(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // On every page except mobile/index.php, the native title takes the document title
            // once loading finishes.
            if(url.indexOf("mobile/index.php")==-1){
                title_text.setText(view.getTitle());

                //设置页面传入当前版本号
                if(url.indexOf("p_set.php")>-1){
                    PackageManager packageManager = getPackageManager();
                    PackageInfo packInfo = null;
                    try {
                        packInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String version = packInfo.versionName;
                    fragments.get(currentTab).webview.loadUrl("javascript:setVersion('"+version+"')");
                }



            }

            loadEnd();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error switches to the offline panel, whether or not the device is
            // connected.
            frame_layout.setVisibility(View.GONE);
            noConnect.setVisibility(View.VISIBLE);
            title_text.setText(Config.noConnectTips);
            title_text.setBackgroundResource(0);
        }


    }
}
