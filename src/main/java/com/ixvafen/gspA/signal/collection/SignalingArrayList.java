package com.ixvafen.gspA.signal.collection;

public class SignalingArrayList
{
}
