/*
 * Stand-in for the protobuf nano runtime that network.proto was generated against, under its
 * shortened names: the reader, handing on to protobuf-javanano's CodedInputByteBufferNano.
 */
package com.a.a.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import lombok.SneakyThrows;

public final class a {
    final CodedInputByteBufferNano in;

    a(CodedInputByteBufferNano in) {
        this.in = in;
    }

    /** The next tag, 0 at the end. */
    @SneakyThrows
    public int a() {
        return in.readTag();
    }

    @SneakyThrows
    public int c() {
        return in.readInt32();
    }

    @SneakyThrows
    public String d() {
        return in.readString();
    }

    /** Reads a length-delimited message into the given one. */
    @SneakyThrows
    public void a(e message) {
        in.readMessage(message);
    }
}
