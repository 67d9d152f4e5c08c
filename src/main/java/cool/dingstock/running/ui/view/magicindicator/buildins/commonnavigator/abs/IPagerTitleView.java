/*
 * Callbacks a tab title gets when its page gains or loses selection.
 */
package cool.dingstock.running.ui.view.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
