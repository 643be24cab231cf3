// Stand-in for the minified TextStyle name in the lowered billing files: holds the real style.
package w0

import androidx.compose.ui.text.TextStyle

class H_2(val style: TextStyle)
