// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, not served on the reachable registries): the outcome
// of one QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
