/*
 * Decodes a 32-bit MPEG audio frame header into version, layer, sample rate, bitrate, frame size
 * in bytes, samples per frame and channel count, stored in public mutable fields. parseHeader and
 * parseHeaderTable apply the same checks and formulas and differ only in the lookup tables they
 * read, MpegTables or fd. Each returns false when any field holds a reserved or invalid value, and
 * then writes no field; the fields keep whatever the constructor or an earlier parse set.
 */
package app.audio.track;

import com.google.android.gms.internal.ads.WN;
import com.google.android.gms.internal.ads.fd;

public final class MpegFrameHeader {
    public int channels;
    public int frameSize;
    public int bitrate;
    public int sampleRate;
    public Object layer;
    public int samplesPerFrame;
    public int version;

    /**
     * Copies the seven values in order from info; the no-argument constructor leaves every field
     * at zero or null.
     */
    public MpegFrameHeader(WN info) {
        this.version = info.a;
        this.frameSize = info.b;
        this.sampleRate = info.c;
        this.channels = info.d;
        this.layer = info.e;
        this.bitrate = info.f;
        this.samplesPerFrame = info.g;
    }

    /**
     * Checks run in header order: frame sync, version, layer, bitrate index, sample rate index;
     * the first one that fails returns false.
     */
    public boolean parseHeader(int header) {
        boolean flag = true;
        // -2097152 is 0xFFE00000, the 11 sync bits that must all be set.
        if ((header & -2097152) == -2097152) {
            int ver = (header >>> 19) & 0x3;
            // Version 1 is reserved; 3 is MPEG-1, 2 is MPEG-2 and 0 is MPEG-2.5.
            if (ver != 1) {
                int layerIndex = (header >>> 17) & 0x3;
                // Layer code 0 is reserved; codes 1, 2 and 3 mean Layer III, II and I, hence the 3
                // - layerIndex lookup.
                if (layerIndex != 0) {
                    int bitrateIndex = (header >>> 12) & 0xF;
                    // Index 0 (free format) and index 15 are rejected, so the bitrate lookups
                    // below use bitrateIndex - 1 within 0..13.
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = (header >>> 10) & 0x3;
                        if (sampleRateIndex != 3) {
                            this.version = ver;
                            this.layer = MpegTables.layerTable[3 - layerIndex];
                            int srate = MpegTables.sampleRateTable[sampleRateIndex];
                            this.sampleRate = srate;
                            // MPEG-2 halves the table rate and MPEG-2.5 quarters it, so a table
                            // value of 44100 would become 22050 or 11025.
                            if (ver == 2) {
                                this.sampleRate = srate / 2;
                            } else if (ver == 0) {
                                this.sampleRate = srate / 4;
                            }
                            int padding = (header >>> 9) & 1;
                            this.samplesPerFrame = 1152;
                            if (layerIndex == 1) {
                                this.samplesPerFrame = ver != 3 ? 576 : 1152;
                            } else if (layerIndex != 2) {
                                if (layerIndex != 3) {
                                    throw new IllegalArgumentException();
                                }
                                this.samplesPerFrame = 384;
                            }

                            if (layerIndex == 3) {
                                this.bitrate = ver == 3 ? MpegTables.bitrateTable1[bitrateIndex - 1] : MpegTables.bitrateTable2[bitrateIndex - 1];
                                this.frameSize = ((this.bitrate * 12) / this.sampleRate + padding) * 4;
                            } else {
                                // Layers II and III use 144, which is 1152 samples divided by 8,
                                // except Layer III on MPEG-2 and 2.5, which uses 72; bitrate
                                // 128000 at 44100 Hz without padding gives 128000 * 144 / 44100 =
                                // 417 bytes, truncated by integer division.
                                int frames =  144;
                                if (ver == 3) {
                                    this.bitrate = layerIndex == 2
                                            ? MpegTables.bitrateTable3[bitrateIndex - 1]
                                            : MpegTables.bitrateTable4[bitrateIndex - 1];
                                    frames = 144;
                                } else {
                                    frames = (layerIndex == 1) ? 72 : 144;
                                    this.bitrate = MpegTables.bitrateTable5[bitrateIndex - 1];
                                }
                                this.frameSize = (this.bitrate * frames) / this.sampleRate + padding;
                            }

                            // Channel mode bits 6-7 equal to 3 mean mono, giving 1 channel;
                            // stereo, joint stereo and dual channel all give 2.
                            if (((header >> 6) & 0x3) != 3) {
                                flag = false;
                            }
                            this.channels = flag ? 1 : 2;

                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same decoding as parseHeader, but the index is made zero-based once, the lookups read fd's
     * arrays, and the layer branches are written as a plain if/else.
     */
    public boolean parseHeaderTable(int header) {
        boolean flag = true;
        if ((header & -2097152) == -2097152) {
            int ver = (header >>> 19) & 0x3; // version
            if (ver != 1) {
                int layerIndex = (header >>> 17) & 0x3; // layer
                if (layerIndex != 0) {
                    int bitrateIndex = (header >>> 12) & 0xF; // bitrate index
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = (header >>> 10) & 0x3;
                        if (sampleRateIndex != 3) {
                            bitrateIndex = bitrateIndex - 1; // adjust since tables are 0-based
                            this.version = ver;
                            this.layer = fd.A[3 - layerIndex];
                            int srate = fd.B_3[sampleRateIndex];
                            this.sampleRate = srate;

                            if (ver == 2) {
                                this.sampleRate = srate / 2;
                            } else if (ver == 0) {
                                this.sampleRate = srate / 4;
                            }

                            int padding = (header >>> 9) & 0x1; // padding bit

                            this.samplesPerFrame = 1152;
                            if (layerIndex == 1) {
                                this.samplesPerFrame = (ver == 3) ? 1152 : 576;
                            } else if (layerIndex == 2) {
                                this.samplesPerFrame = 1152;
                            } else {
                                this.samplesPerFrame = 384;
                            }

                            if (layerIndex == 3) {
                                this.bitrate = (ver == 3) ? fd.C[bitrateIndex] : fd.D[bitrateIndex];
                                this.frameSize = ((this.bitrate * 12) / this.sampleRate + padding) * 4;
                            } else {
                                int frames;
                                if (ver == 3) {
                                    this.bitrate = (layerIndex == 2) ? fd.E[bitrateIndex] : fd.F[bitrateIndex];
                                    frames = 144;
                                } else {
                                    frames = (layerIndex == 1) ? 72 : 144;
                                    this.bitrate = fd.G[bitrateIndex];
                                }
                                this.frameSize = (frames * this.bitrate) / this.sampleRate + padding;
                            }

                            if (((header >> 6) & 0x3) != 3) {
                                flag = false;
                            }
                            this.channels = flag ? 1 : 2;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public MpegFrameHeader() {}
}
