/*
 * Shared JSON codec instance that turns strings into objects and objects into strings through a
 * given TypeSerializer. fromJson runs a TextLexer-backed decoder and then requires that only
 * whitespace follows the decoded value. toJson encodes into a char-buffer writer that borrows its
 * array from a shared pool when one is free.
 */
package json;

import app.registry.CharBufferWriter;
import app.registry.WriterAdapter;
import app.ui.BufferDeque;

import codec.CodecConfig;

import encoding.StreamEncoder;

import lexer.TextLexer;

import modules.DefaultModules;

import player.PlayerCallback;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.a0_2;

import com.google.android.gms.internal.ads.wF;

import jsonio.BufferPools;
import jsonio.CharTokens;
import jsonio.NestingMode;

import serial.TypeSerializer;

public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    public final CodecConfig buffer;
    public final a0_2 dispatcher;
    public final PlayerCallback pool;

    public JsonCodec() {
        CodecConfig allocator = new CodecConfig(4, (byte) 0);
        this.buffer = allocator;
        this.dispatcher = DefaultModules.DEFAULT;
        this.pool = new PlayerCallback(23);
    }

    public final Object fromJson(TypeSerializer deserializer, String str) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        this.buffer.getClass();
        TextLexer reader = new TextLexer(str);
        NestingMode rootState = NestingMode.OBJ;
        wF decoder = new wF(this, rootState, reader, deserializer.descriptor());
        Object result = decoder.n(deserializer);
        // Skip trailing whitespace; token 10 means the end of the input was reached
        String source = (String) reader.source;
        int position = reader.position;
        byte token;
        while (true) {
            token = 10;
            // A position of -1 or one at the end counts as end of input, and position is pinned to
            // the length.
            if (position == -1 || position >= source.length()) {
                reader.position = source.length();
                break;
            }
            int next = position + 1;
            char ch = source.charAt(position);
            // Only space, newline, carriage return and tab are skipped. Example: if decoding
            // leaves position 2 in "{}  x", indices 2 and 3 are skipped and x at 4 sets position
            // to 5, so if classify does not return 10, the message below reads charAt(4), which is
            // x.
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                reader.position = next;
                token = CharTokens.classify(ch);
                break;
            }
            position = next;
        }
        if (token != 10) {
            String desc = "Expected EOF after parsing, but had " + str.charAt(reader.position - 1) + " instead";
            TextLexer.fail(reader, desc, 0, 6);
            throw null;
        }
        return result;
    }

    public final String toJson(TypeSerializer serializer, Object obj) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        CharBufferWriter reusableWriter = new CharBufferWriter(18, (byte) 0);
        // Reuse a pooled char buffer when one is available
        androidx.datastore.preferences.protobuf.j charPool = BufferPools.CHARS;
        char[] pooled;
        // The pool is shared between threads, so the emptiness check and the removal happen
        // together under its lock.
        synchronized (charPool) {
            BufferDeque deque = (BufferDeque) charPool.b;
            boolean empty = deque.isEmpty();
            pooled = null;
            char[] taken = (char[]) (empty ? null : deque.removeLast());
            if (taken != null) {
                charPool.a -= taken.length;
                pooled = taken;
            }
        }
        // Without a pooled array, the writer starts with a fresh 128-char buffer.
        reusableWriter.buffer = pooled == null ? new char[128] : pooled;
        try {
            NestingMode rootState = NestingMode.OBJ;
            StreamEncoder[] bufferPool = new StreamEncoder[NestingMode.ENTRIES.count()];
            CodecConfig allocator = this.buffer;
            allocator.getClass();
            WriterAdapter sink = new WriterAdapter(reusableWriter);
            new StreamEncoder(sink, this, rootState, bufferPool).encode(serializer, obj);
            return reusableWriter.toString();
        } finally {
            reusableWriter.release();
        }
    }
}
