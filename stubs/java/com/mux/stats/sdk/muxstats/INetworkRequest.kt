// Stand-in for INetworkRequest of the Mux data SDK (Kaltura adapter), which no registry serves.
package com.mux.stats.sdk.muxstats

interface INetworkRequest
