// Stand-in for AMap's Marker: a marker placed on the map; remove() takes it off.
package com.amap.api.maps.model;

public final class Marker {
    private final Runnable onRemove;

    public Marker(Runnable onRemove) {
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.run();
    }
}
