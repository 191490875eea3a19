package com.velralio.bustickets.network.proto;

public final class BusListResponse extends com.a.a.a.e {

  public BusListResponse readFields(com.a.a.a.a input) {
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
          setResultCode(input.c());
          break;
        }
        case 16: {
          setTotalCount(input.c());
          break;
        }
        case 802: {
          LineInfo value = new LineInfo();
          input.a(value);
          addLine(value);
          break;
        }
        case 810: {
          StationInfo value = new StationInfo();
          input.a(value);
          addStation(value);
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
    if (hasResultCode()) {
      output.a(1, getResultCode());
    }
    if (hasTotalCount()) {
      output.a(2, getTotalCount());
    }
    for (LineInfo element : getLines()) {
      output.a(100, element);
    }
    for (StationInfo element : getStations()) {
      output.a(101, element);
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
  @Override public int i() {
    if (cachedSize < 0) {
      j();
    }
    return cachedSize;
  }

  @Override public int j() {
    int size = 0;
    if (hasResultCode()) {
      size += com.a.a.a.b.b(1, getResultCode());
    }
    if (hasTotalCount()) {
      size += com.a.a.a.b.b(2, getTotalCount());
    }
    for (LineInfo element : getLines()) {
      size += com.a.a.a.b.b(100, element);
    }
    for (StationInfo element : getStations()) {
      size += com.a.a.a.b.b(101, element);
    }
    cachedSize = size;
    return size;
  }
  public static BusListResponse fromBytes(byte[] bytes) {
    return (BusListResponse)new BusListResponse().b(bytes);
  }
}
