// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums): where an attached popup sits next to its view.
package com.lxj.xpopup.enums

enum class PopupPosition { Left, Right, Top, Bottom }
