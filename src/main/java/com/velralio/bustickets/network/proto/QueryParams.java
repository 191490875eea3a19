/*
 * A protobuf nano message carrying the search arguments of a bus list request: origin and
 * destination city ids, page number and page size, all int32. BusListClient sets all four from
 * fetchBusList's arguments and nests this message as field 2 of BusListRequest. As a result, every
 * has flag is true when the message is encoded.
 */
package com.velralio.bustickets.network.proto;

public final class QueryParams extends com.google.protobuf.nano.MessageNano {

  public QueryParams readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // All four fields are varints, so the tags are field*8: 8, 16, 24 and 32; for example, page
      // is field 3, giving 24.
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
        case 8: {
          setOriginId(input.readInt32());
          break;
        }
        case 16: {
          setDestinationId(input.readInt32());
          break;
        }
        case 24: {
          setPage(input.readInt32());
          break;
        }
        case 32: {
          setPageSize(input.readInt32());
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
    // Only fields whose setter has run are written: an unset page is absent from the bytes, while
    // a page set to 0 is written.
    if (hasOriginId()) {
      output.writeInt32(1, getOriginId());
    }
    if (hasDestinationId()) {
      output.writeInt32(2, getDestinationId());
    }
    if (hasPage()) {
      output.writeInt32(3, getPage());
    }
    if (hasPageSize()) {
      output.writeInt32(4, getPageSize());
    }
  }

  private boolean hasOriginId;
  private int originId = 0;
  public boolean hasOriginId() { return hasOriginId; }
  public int getOriginId() { return originId; }
  public QueryParams setOriginId(int value) {
    hasOriginId = true;
    originId = value;
    return this;
  }

  private boolean hasDestinationId;
  private int destinationId = 0;
  public boolean hasDestinationId() { return hasDestinationId; }
  public int getDestinationId() { return destinationId; }
  public QueryParams setDestinationId(int value) {
    hasDestinationId = true;
    destinationId = value;
    return this;
  }

  private boolean hasPage;
  /**
   * The page numbering base is whatever the caller passes; nothing here checks or adjusts it.
   */
  private int page = 0;
  public boolean hasPage() { return hasPage; }
  public int getPage() { return page; }
  public QueryParams setPage(int value) {
    hasPage = true;
    page = value;
    return this;
  }

  private boolean hasPageSize;
  /**
   * pageSize is encoded as given, with no range check, so 0 or negative values are sent unchanged.
   */
  private int pageSize = 0;
  public boolean hasPageSize() { return hasPageSize; }
  public int getPageSize() { return pageSize; }
  public QueryParams setPageSize(int value) {
    hasPageSize = true;
    pageSize = value;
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
   * For example, with all four fields set to values under 128, each field costs one tag byte plus
   * one value byte, so the total is 8.
   */
  @Override public int getSerializedSize() {
    int size = 0;
    if (hasOriginId()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, getOriginId());
    }
    if (hasDestinationId()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, getDestinationId());
    }
    if (hasPage()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, getPage());
    }
    if (hasPageSize()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, getPageSize());
    }
    cachedSize = size;
    return size;
  }
}
