/*
 * Stand-in for the protobuf nano runtime that network.proto was generated against, under its
 * shortened names: the writer and the size computations, handing on to protobuf-javanano's
 * CodedOutputByteBufferNano.
 */
package com.a.a.a;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class b {
    final CodedOutputByteBufferNano out;

    b(CodedOutputByteBufferNano out) {
        this.out = out;
    }

    public void a(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void a(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    public void a(int field, e message) throws IOException {
        out.writeMessage(field, message);
    }

    public static int b(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int b(int field, e message) {
        return CodedOutputByteBufferNano.computeMessageSize(field, message);
    }
}
