// Stand-in for MagicShow's sticker (com.zero.magicshow), which is not served.
package com.zero.magicshow.stickers;

public class Sticker {
}
