/*
 * Shows the privacy consent dialog and acts on the user's choice. showStartDialog adds a new
 * instance under the tag "logindialog" through an immediate transaction. initView fills the
 * agreement text with two tappable titles that open CommontWebActivity, each with its own url
 * extra. Refusing stores the first-entry preference as true, finishes the activity and ends the
 * process; agreeing stores false, dismisses the dialog and then notifies the callback.
 */
package com.mm.adlibrary.dialog;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mm.adlibrary.CommontWebActivity;
import com.mm.adlibrary.R;
import com.mm.adlibrary.callback.StartDialogCallBack;
import com.mm.adlibrary.tool.SPUtils;

public class StartDialog extends BaseDialogFragment {
    private StartDialogCallBack startDialogCallBack;

    public void setStartDialogCallBack(StartDialogCallBack startDialogCallBack) {
        this.startDialogCallBack = startDialogCallBack;
    }


    /**
     * 在activity中直接调该方法即可，作用：显示对话框
     */
    public static void showStartDialog(FragmentManager manager, StartDialogCallBack callBack) {
        final StartDialog fragment = new StartDialog();
        fragment.setStartDialogCallBack(callBack);
        // Adding through a transaction bypasses the overridden show; DialogFragment still shows
        // its dialog because showsDialog is true by default.
        if (!fragment.isAdded() && !fragment.isVisible() && !fragment.isRemoving()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, commitNowAllowingStateLoss applies the add synchronously;
                // older versions commit and then flush with executePendingTransactions to get the
                // same immediate effect.
                manager.beginTransaction().add(fragment, "logindialog").commitNowAllowingStateLoss();
            } else {
                manager.beginTransaction().add(fragment, "logindialog").commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_initmate;
    }

    private void checkPermission() {

    }

    @Override
    public void initView(View view) {
        final TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_agree = view.findViewById(R.id.tv_agree);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String agreementText = "    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
                " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                " 2. 约定我们的限制责任、免责条款;\n" +
                " 3.其他以颜色或加粗进行标识的重要条款。\n" +
                "如您对以上协议有任何疑问，可通过人工客服或发邮件至support@helpdesk.example与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!";
        ssb.append(agreementText);

        // indexOf finds the first "《", which opens the privacy-policy title.
        int blueIndex = agreementText.indexOf("《");
        ClickableSpan blueSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                //通过自定义的webview加载网页
                Intent intent = new Intent(getActivity(), CommontWebActivity.class);
                intent.putExtra("url", "http://pages.example/privacy/app_zh.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getActivity().getResources().getColor(R.color.gaoqing));//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        // The length 6 covers 《隐私政策》 including both brackets: four characters plus two. If either
        // title is reworded, this length has to change with it.
        ssb.setSpan(blueSpan, blueIndex, blueIndex + 6, 0);
        // lastIndexOf picks the second "《", which opens the user-agreement title; that title is
        // also six characters long.
        blueIndex = agreementText.lastIndexOf("《");
        blueSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), CommontWebActivity.class);
                intent.putExtra("url", "http://pages.example/user/app_zh.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getActivity().getResources().getColor(R.color.gaoqing));//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        ssb.setSpan(blueSpan, blueIndex, blueIndex + 6, 0);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the titles would not respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(ssb, TextView.BufferType.SPANNABLE);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refuse callback runs before the preference write and the process exit, so it
                // executes while the app is still alive.
                if (startDialogCallBack != null)
                    startDialogCallBack.refuse();
                // The flag stays true after a refusal, so the next launch is still treated as a
                // first entry.
                SPUtils.put(getActivity(), SPUtils.isFirstEnterApp, true);
                getActivity().finish();
                // 退出app
                System.exit(0);
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(getActivity(), SPUtils.isFirstEnterApp, false);
                checkPermission();
                // This is BaseDialogFragment's dismiss, which falls back to
                // dismissAllowingStateLoss if the state is already saved; agree is called
                // afterwards.
                dismiss();
                if (startDialogCallBack != null)
                    startDialogCallBack.agree();
            }
        });
    }
}
