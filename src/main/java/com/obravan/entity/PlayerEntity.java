package com.obravan.entity;

/**
 * 选手（FavePresenter 列表的元素类型；目前不读取任何字段）
 */
public class PlayerEntity {
}
