// Stand-in for QMUI's arch QMUIFragmentActivity (qmui-arch is not served).
package com.qmuiteam.qmui.arch;

public class QMUIFragmentActivity extends QMUIActivity {
}
