package com.cysanix.video.streamamg.core;

public final class R {
    private R() {
    }
}
