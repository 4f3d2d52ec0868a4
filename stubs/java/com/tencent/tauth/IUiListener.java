// Stand-in for com.tencent.tauth.IUiListener (QQ share SDK): the result of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
