package com.cysanix.utils.room;

public final class R {
    private R() {
    }
}
