package com.obravan.entity;

/**
 * 消息变更后服务器返回的实体
 */
public class MessageChangeEntity extends BaseEntity {
}
