/*
 * Lists the shoe brands, each with a match tag and an icon. getRunGearTypeByTag strips spaces from
 * a device name, lowercases it and returns the first entry whose tag occurs anywhere in it. A tag
 * can therefore match inside a longer word, and entry order decides which brand wins when several
 * tags fit. Some tags are Chinese brand names, which match only names that contain those
 * characters.
 */
package cool.dingstock.running.config

import androidx.annotation.DrawableRes
import app.resources.DrawableResources

enum class RunGears(
  val tag: String,
  @DrawableRes val iconRes: Int
) {

  Unknown("unknown", DrawableResources.svg_gear_default),
  Nike("nike", DrawableResources.svg_gear_nike),
  S_361("361°", DrawableResources.svg_gear_361),
  Adidas("adidas", DrawableResources.svg_gear_adidas),
  ON("on", DrawableResources.svg_gear_on),
  Anta("安踏", DrawableResources.svg_gear_anta),
  LiNing("李宁", DrawableResources.svg_gear_lining),
  Asics("asics", DrawableResources.svg_gear_asics),
  Puma("puma", DrawableResources.svg_gear_puma),
  KAILAS("凯乐石KAILAS", DrawableResources.svg_gear_kailas),
  TeBu("特步", DrawableResources.svg_gear_tebu),
  Saucony("saucony", DrawableResources.svg_gear_saucony),
  Jordan("乔丹", DrawableResources.svg_gear_jordan),
  New_Balance("newbalance", DrawableResources.svg_gear_new_balance),
  SALOMON("salomon", DrawableResources.svg_gear_salomon),
  Hoka("hoka", DrawableResources.svg_gear_hoka),
  Under_Armour("underarmour", DrawableResources.svg_gear_under_armour),
  Brooks("brooks", DrawableResources.svg_gear_brooks),
  Mizuno("mizuno", DrawableResources.svg_gear_mizuno),
  Bmai("必迈", DrawableResources.svg_gear_bmai),
  Erke("鸿星尔克", DrawableResources.svg_gear_erke),
  DoWin("多威", DrawableResources.svg_gear_dowin);
}
