/*
 * Limits an EditText-style input to a non-negative whole number up to 999999, with an optional
 * trailing decimal point. The edited result is built first, then checked against the rules. An
 * empty return rejects the input, and returning the replaced slice of dest keeps the old text
 * unchanged.
 */
package com.obravan.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    Pattern mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    /**
     * Zero allowed decimals: with "12." in the field, typing "5" at index 3 gives 3 - 2 = 1 > 0
     * and is refused.
     */
    private static final int POINTER_LENGTH = 0;
    private static final int MAX_VALUE = 999999;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //source:要输入的文本   dest:原有的文本

        String sourceText = source.toString();
        String destText = dest.toString();
        //原有的文本在输入位置换上要添加进去的文本
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        if (TextUtils.isEmpty(sourceText)){
            // A deletion has an empty source, so returning "" lets it go through.
            return "";
        }
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {
                    return "";
                }
                //判断小数点后的位数是否超过POINTER_LENGTH
                if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                //不能以小数点开头，0后面只能接小数点
                if ((POINTER.equals(sourceText)) && TextUtils.isEmpty(destText)) {
                    return "";
                } else if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                    return "";
                }
            }
        }

        //如果源文本+原有文字>最大值
        if (Double.parseDouble(result)>MAX_VALUE){
            ToastUtil.getInstance().show("最大值为999999个");
            return dest.subSequence(dstart, dend);
        }
        return source.toString();
    }


}
