/*
 * Turns numeric result codes into short Chinese toast messages shown on a BasicActivity. The int
 * constants name each code, and showToast switches on the code it is given to pick one fixed
 * message. Codes with no case fall to a generic message with the number appended. One code,
 * 5000103, does more than toast: it stores has_login as false in Hawk and restarts the app at
 * LoginActivity on a cleared task. Nothing is kept between calls, so any screen that has a
 * BasicActivity can call the method.
 */
package com.alrizo.easyedu.parents.utils;

import android.content.Intent;
import android.widget.Toast;

import com.library.activity.BasicActivity;
import com.orhanobut.hawk.Hawk;
import com.alrizo.easyedu.parents.activity.auth.LoginActivity;

/**
 * 信息提示类
 */
public class ToastUtils {

    /**
     * Each constant's value is the number in its name. All of them are static final ints set from
     * literals, which makes them compile-time constants, and that is what lets showToast use them
     * as case labels. Two prefixes occur, APPError and AppError, and each constant must be
     * referenced exactly as declared.
     */
    public static final int APPError5000003 = 5000003;
    public static final int APPError5000311 = 5000311;
    public static final int AppError5000001 = 5000001;
    public static final int AppSUCCESS2000000 = 2000000;
    public static final int AppError2000001 = 2000001;

    public static final int AppError5000119 = 5000119;
    public static final int AppError5000101 = 5000101;
    public static final int AppError5000102 = 5000102;
    public static final int AppError5000103 = 5000103;
    public static final int AppError5000104 = 5000104;
    public static final int AppError5000105 = 5000105;
    public static final int AppError5000106 = 5000106;
    public static final int AppError5000107 = 5000107;
    public static final int AppError5000108 = 5000108;
    public static final int AppError5000109 = 5000109;
    public static final int AppError5000110 = 5000110;
    public static final int AppError5000111 = 5000111;
    public static final int AppError5000112 = 5000112;
    public static final int AppError5000113 = 5000113;

    public static final int AppError5000202 = 5000202;
    public static final int AppError5000203 = 5000203;
    public static final int AppError5000207 = 5000207;
    public static final int AppError5000210 = 5000210;
    public static final int AppError5000211 = 5000211;
    public static final int AppError5000212 = 5000212;

    public static final int AppError5000301 = 5000301;
    public static final int AppError5000302 = 5000302;
    public static final int AppError5000309 = 5000309;
    public static final int AppError5000401 = 5000401;
    public static final int AppError5000402 = 5000402;
    public static final int AppError5000403 = 5000403;
    public static final int AppError5000404 = 5000404;
    public static final int AppError5000405 = 5000405;
    public static final int AppError5000406 = 5000406;
    public static final int AppError5000407 = 5000407;
    public static final int AppError5000408 = 5000408;
    public static final int AppError5000500 = 5000500;

    public static final int AppError5000501 = 5000501;
    public static final int AppError5000600 = 5000600;


    public static final int AppError5000700 = 5000700;
    public static final int AppError5000701 = 5000701;
    public static final int AppError5000702 = 5000702;
    public static final int AppError5000703 = 5000703;
    public static final int AppError5000800 = 5000800;
    public static final int AppError5000801 = 5000801;
    public static final int AppError5000802 = 5000802;
    public static final int AppError5000803 = 5000803;
    public static final int AppError5000804 = 5000804;

    public static final int AppError5000020 = 5000020;
    public static final int AppError5000027 = 5000027;
    public static final int AppError5000021 = 5000021;

    public static final int AppError5000901 = 5000901;


    /**
     * Takes a BasicActivity because the same object serves as the context for Toast.makeText and,
     * in the session case, as the caller of startActivity. Each case shows one LENGTH_SHORT toast
     * and breaks, so one toast appears per call. Case labels need not follow numeric order, but
     * each value may appear only once, since a duplicate label would not compile.
     */
    public static void showToast(BasicActivity context, int errorCode) {
        switch (errorCode) {
            case AppError5000001:
                Toast.makeText(context, "参数不完整", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000020:
                Toast.makeText(context, "参数有误", Toast.LENGTH_SHORT).show();
                break;
            // The session case shows its toast first, then writes has_login as false to Hawk
            // before the login screen is launched. FLAG_ACTIVITY_CLEAR_TASK takes effect only
            // together with FLAG_ACTIVITY_NEW_TASK. The pair removes the activities already in the
            // task, so pressing back from LoginActivity cannot return to the screen that received
            // this code.
            case AppError5000103:
                Toast.makeText(context, "会话信息失效", Toast.LENGTH_SHORT).show();
                Hawk.put("has_login", false);
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case AppError5000102:
                Toast.makeText(context, "用户名密码错误", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000101:
                Toast.makeText(context, "手机号已经被使用", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000107:
                Toast.makeText(context, "手机校验码错误", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000104:
                Toast.makeText(context, "手机号错误", Toast.LENGTH_SHORT).show();
                break;
            // These three codes fall through to one shared message; a break placed between the
            // labels would leave the earlier codes with no toast at all.
            case AppError5000106:
            case AppError5000109:
            case AppError5000108:
                Toast.makeText(context, "该手机号码已注册", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000105:
                Toast.makeText(context, "手机校验码无效", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000110:
                Toast.makeText(context, "用户名已被使用", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000111:
                Toast.makeText(context, "账号已被绑定过，请选择其他账号", Toast.LENGTH_SHORT).show();
                break;
            // 5000112 and 5000404 show the same text, so the toast alone does not tell the user
            // which of the two codes arrived.
            case AppError5000112:
                Toast.makeText(context, "动态已被删除", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000113:
                Toast.makeText(context, "用户已被锁定，请联系管理人员", Toast.LENGTH_SHORT).show();
                break;

            case AppError5000119:
                Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000202:
                Toast.makeText(context, "积分已被使用", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000203:
                Toast.makeText(context, "优惠券已被使用", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000207:
                Toast.makeText(context, "活动已结束", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000210:
                Toast.makeText(context, "请初始化密码", Toast.LENGTH_SHORT).show();
                break;
            // The retry-tomorrow wording is text only; this class keeps no counter or timer for
            // the limit, and the same holds for the friend-request message further down.
            case AppError5000211:
                Toast.makeText(context, "支付密码输入错误次数过多，请明天再试", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000212:
                Toast.makeText(context, "信息有误", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000301:
                Toast.makeText(context, "用户权限信息有误，请联系后台管理员", Toast.LENGTH_SHORT).show();
                break;
            case APPError5000003:
                Toast.makeText(context, "已经收藏，无需再收藏", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000309:
                Toast.makeText(context, "请选择孩子", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000401:
                Toast.makeText(context, "商品已下架", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000402:
                Toast.makeText(context, "商品已评论", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000403:
                Toast.makeText(context, "商品已追加评论", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000404:
                Toast.makeText(context, "动态已被删除", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000405:
                Toast.makeText(context, "收货地址达到上限", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000406:
                Toast.makeText(context, "邀请码无效", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000407:
                Toast.makeText(context, "支付调用失败", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000408:
                Toast.makeText(context, "订单已删除", Toast.LENGTH_SHORT).show();
                break;
            case APPError5000311:
                Toast.makeText(context, "无调用权限", Toast.LENGTH_SHORT).show();
                break;

            case AppError5000500:
                Toast.makeText(context, "教师不存在", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000501:
                Toast.makeText(context, "教师不存在教师-班级关系", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000700:
                Toast.makeText(context, "问卷调查已经不存在", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000701:
                Toast.makeText(context, "用户未投票", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000702:
                Toast.makeText(context, "用户已投票", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000703:
                Toast.makeText(context, "投票项与问卷调查不符合", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000800:
                Toast.makeText(context, "群聊已经不存在", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000801:
                Toast.makeText(context, "不是群主，没有权限", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000802:
                Toast.makeText(context, "不是教师，没有权限", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000803:
                Toast.makeText(context, "主题已经不存在", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000804:
                Toast.makeText(context, "用户设置已经清除", Toast.LENGTH_SHORT).show();
                break;

            case AppError5000302:
                Toast.makeText(context, "家长用户不存在", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000901:
                Toast.makeText(context, "积分设置不存在", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000021:
                Toast.makeText(context, "添加好友次数过多，请明天再试", Toast.LENGTH_SHORT).show();
                break;
            case AppError5000027:
                Toast.makeText(context, "email不存在", Toast.LENGTH_SHORT).show();
                break;
            // Any code without a case, such as 5000600, lands here and shows the generic
            // network-error text followed by the raw number, for example that text then 5000600,
            // so the user still sees which code arrived.
            default:
                Toast.makeText(context, "网络异常" + errorCode, Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
