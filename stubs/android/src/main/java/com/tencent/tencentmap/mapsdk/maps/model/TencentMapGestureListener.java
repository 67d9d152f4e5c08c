// Stand-in for the Tencent map SDK's TencentMapGestureListener (not served here): touch events on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TencentMapGestureListener {
    enum TwoFingerMoveAgainstStatus { BEGIN, MOVE, END }

    boolean onDoubleTap(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onFling(float vx, float vy);

    boolean onScroll(float dx, float dy);

    boolean onLongPress(float x, float y);

    boolean onDown(float x, float y);

    boolean onUp(float x, float y);

    void onMapStable();

    void onMapStableBy(CameraPosition.Trigger trigger);

    boolean onTwoFingerMoveAgainst(TwoFingerMoveAgainstStatus status, CameraPosition position);
}
