/*
 * Two menu constants, 0x7f0d0000 and 0x7f0d0001, which are distinct from every id and layout
 * value.
 */
package com.velsario.carlicense;

public final class R$menu {
  public static final int main=0x7f0d0000;
  public static final int menu_feedback=0x7f0d0001;
}
