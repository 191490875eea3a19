/*
 * A protobuf nano message that decodes the server's bus list reply: two int32 fields (result code
 * and total count) and two repeated message fields holding LineInfo and StationInfo entries.
 * fromBytes is the entry point BusListClient uses; it merges the raw bytes into a fresh instance
 * through readFields. writeTo and getSerializedSize cover the same fields for encoding.
 */
package com.velralio.bustickets.network.proto;

public final class BusListResponse extends com.google.protobuf.nano.MessageNano {

  public BusListResponse readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 and tag 16 is field 2, both varints (wire type 0) decoded by readInt32.
        case 8: {
          setResultCode(input.readInt32());
          break;
        }
        case 16: {
          setTotalCount(input.readInt32());
          break;
        }
        // Fields 100 and 101 give tags 100*8+2 = 802 and 101*8+2 = 810; each occurrence appends
        // one element, so entries build up in wire order.
        case 802: {
          LineInfo value = new LineInfo();
          input.readMessage(value);
          addLine(value);
          break;
        }
        case 810: {
          StationInfo value = new StationInfo();
          input.readMessage(value);
          addStation(value);
          break;
        }
      }
    }
  }

  @Override public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return readFields(input);
  }

  @Override public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (hasResultCode()) {
      output.writeInt32(1, getResultCode());
    }
    if (hasTotalCount()) {
      output.writeInt32(2, getTotalCount());
    }
    // Repeated fields have no has flag; each element is written in list order, and an empty list
    // writes nothing.
    for (LineInfo element : getLines()) {
      output.writeMessage(100, element);
    }
    for (StationInfo element : getStations()) {
      output.writeMessage(101, element);
    }
  }

  private boolean hasResultCode;
  private int resultCode = 0;
  public boolean hasResultCode() { return hasResultCode; }
  public int getResultCode() { return resultCode; }
  public BusListResponse setResultCode(int value) {
    hasResultCode = true;
    resultCode = value;
    return this;
  }

  private boolean hasTotalCount;
  private int totalCount = 0;
  public boolean hasTotalCount() { return hasTotalCount; }
  public int getTotalCount() { return totalCount; }
  public BusListResponse setTotalCount(int value) {
    hasTotalCount = true;
    totalCount = value;
    return this;
  }

  /**
   * Starts as the shared immutable empty list, so getLines cannot be modified until addLine swaps
   * in an ArrayList on the first add.
   */
  private java.util.List<LineInfo> lines = java.util.Collections.emptyList();
  public java.util.List<LineInfo> getLines() { return lines; }
  public int getLinesCount() { return lines.size(); }
  public BusListResponse addLine(LineInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (lines.isEmpty()) {
      lines = new java.util.ArrayList<LineInfo>();
    }
    lines.add(value);
    return this;
  }

  /**
   * Follows the same lazy replacement as lines, done in addStation.
   */
  private java.util.List<StationInfo> stations = java.util.Collections.emptyList();
  public java.util.List<StationInfo> getStations() { return stations; }
  public int getStationsCount() { return stations.size(); }
  public BusListResponse addStation(StationInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (stations.isEmpty()) {
      stations = new java.util.ArrayList<StationInfo>();
    }
    stations.add(value);
    return this;
  }

  private int cachedSize = -1;
  @Override public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  /**
   * Adds each present int32 field plus the tagged size of every list element, and stores the total
   * for getCachedSize to reuse.
   */
  @Override public int getSerializedSize() {
    int size = 0;
    if (hasResultCode()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, getResultCode());
    }
    if (hasTotalCount()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, getTotalCount());
    }
    for (LineInfo element : getLines()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(100, element);
    }
    for (StationInfo element : getStations()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(101, element);
    }
    cachedSize = size;
    return size;
  }
  /**
   * Throws InvalidProtocolBufferNanoException on malformed bytes; sendRequest catches it as an
   * IOException and returns null.
   */
  public static BusListResponse fromBytes(byte[] bytes)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new BusListResponse(), bytes);
  }
}
