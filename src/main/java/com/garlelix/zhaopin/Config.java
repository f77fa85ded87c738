/*
 * Static settings read across the app: the site root that relative links are appended to, lists of
 * page-name fragments matched by substring against URLs, and the app identifiers for the social
 * SDKs. The fields are not final, so a test can point baseurl elsewhere before a page opens.
 */
package com.garlelix.zhaopin;

/**
 * 站点地址、页面列表与第三方平台参数
 */
public class Config {
	//手机站根目录
	public static String baseurl="https://www.jobsite.example/mobile/";

	//导航标题：个人0-4，企业5-7（企业首页不显示标题）
	public static String[] navList={"首页","职位","公司","消息","个人中心","人才","消息","企业中心"};

	public static String noConnectTips="网络未连接";

	//拦截的域名
	public static String[] domainRefuse={"cnzz.com","hm.baidu.com"};

	//底部导航页面：个人0-4，企业5-8，可下拉刷新
	public static String[] showBottomPage={"p_index.php","job_list.php","company_list.php","p_message.php","member/p_center.php",
			"c_index.php","talent_list.php","c_message.php","company/c_center.php"};

	//不显示后退按钮的页面
	public static String[] noshowBackPage={"member/user.php","m_pay_success.php","p_index.php","job_list.php","company_list.php",
			"p_message.php","member/p_center.php","c_index.php","talent_list.php","c_message.php","company/c_center.php"};

	//在当前页面打开的链接
	public static String[] targetSelfPage={"mobile/index.php"};

	//打开后关闭之前所有页面
	public static String[] topPage={"member/user.php","m_pay_success.php"};

	//不需要处理输入法遮挡的页面
	public static String[] noInputPage={"c_taocan_info.php","environ_info.php","senior_img_info.php"};

	//页面自带标题栏
	public static String[] hideTitlePage={"p_index.php","c_index.php","member/user.php"};

	//版本信息文件
	public static String versionFile="version.txt";

	/**
	 * JavaScriptinterface passes WX_APP_ID to WXAPIFactory and registerApp. It passes SINA_APP_ID
	 * together with SINA_REDIRECT_URL to AuthInfo.
	 */
	public static String QQ_APP_ID="100000000";
	public static String WX_APP_ID="wx0000000000000000";
	public static String SINA_APP_ID="1000000000";
	public static String SINA_REDIRECT_URL="https://api.weibo.com/oauth2/default.html";
}
