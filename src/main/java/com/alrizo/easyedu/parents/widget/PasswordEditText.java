package com.alrizo.easyedu.parents.widget;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码输入框: an EditText whose text is always shown masked.
 */
public class PasswordEditText extends EditText {

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is set after super, so it replaces any transformation the XML attributes applied.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
