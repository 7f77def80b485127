// Stand-in for DanMuku's IDanMuParent (com.anbetter:danmuku, not served): marks the view that hosts the comments drawn
// by a DanMuPoolManager.
package com.anbetter.danmuku.view;

public interface IDanMuParent {
}
