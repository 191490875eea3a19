package com.velralio.bustickets.network.proto;

public final class QueryParams extends com.a.a.a.e {

  public QueryParams readFields(com.a.a.a.a input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          if (!a(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setOriginId(input.c());
          break;
        }
        case 16: {
          setDestinationId(input.c());
          break;
        }
        case 24: {
          setTravelDay(input.c());
          break;
        }
        case 32: {
          setPageNo(input.c());
          break;
        }
      }
    }
  }

  @Override public com.a.a.a.e b(com.a.a.a.a input) {
    return readFields(input);
  }

  @Override public void a(com.a.a.a.b output)
      throws java.io.IOException {
    if (hasOriginId()) {
      output.a(1, getOriginId());
    }
    if (hasDestinationId()) {
      output.a(2, getDestinationId());
    }
    if (hasTravelDay()) {
      output.a(3, getTravelDay());
    }
    if (hasPageNo()) {
      output.a(4, getPageNo());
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

  private boolean hasTravelDay;
  private int travelDay = 0;
  public boolean hasTravelDay() { return hasTravelDay; }
  public int getTravelDay() { return travelDay; }
  public QueryParams setTravelDay(int value) {
    hasTravelDay = true;
    travelDay = value;
    return this;
  }

  private boolean hasPageNo;
  private int pageNo = 0;
  public boolean hasPageNo() { return hasPageNo; }
  public int getPageNo() { return pageNo; }
  public QueryParams setPageNo(int value) {
    hasPageNo = true;
    pageNo = value;
    return this;
  }

  private int cachedSize = -1;
  @Override public int i() {
    if (cachedSize < 0) {
      j();
    }
    return cachedSize;
  }

  @Override public int j() {
    int size = 0;
    if (hasOriginId()) {
      size += com.a.a.a.b.b(1, getOriginId());
    }
    if (hasDestinationId()) {
      size += com.a.a.a.b.b(2, getDestinationId());
    }
    if (hasTravelDay()) {
      size += com.a.a.a.b.b(3, getTravelDay());
    }
    if (hasPageNo()) {
      size += com.a.a.a.b.b(4, getPageNo());
    }
    cachedSize = size;
    return size;
  }
}
