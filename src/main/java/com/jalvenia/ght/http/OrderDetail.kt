package com.jalvenia.ght.http

/**
 * The orderDetail part of HomePage. Nothing reads its fields, so none are declared.
 */
class OrderDetail
